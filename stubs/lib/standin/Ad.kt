package standin

import org.json.JSONObject
import java.io.File

/**
 * Stand-in for an ad network's reward video ad (no network): the ad's material is the object that
 * the JSON file named by the system property `standin.ads` holds under the slot id; none is no fill.
 */
open class Ad(slotId: String) {
    val material: JSONObject? = System.getProperty("standin.ads")?.let { JSONObject(File(it).readText()).optJSONObject(slotId) }
    protected var listener: Listener? = null
    private var shown = false

    /** What the SDK was told of its bid: "win …" or "loss …". */
    @JvmField
    var bid: String? = null

    fun isValid() = material != null && !shown

    /** Plays the video to its end. */
    protected fun play() {
        shown = true
        listener?.run { onAdShow(); onVideoComplete(); onReward(); onAdClose() }
    }

    /** The user's tap on the ad. */
    fun click() {
        listener?.onAdClick()
    }

    interface Listener {
        fun onAdShow()
        fun onAdClick()
        fun onVideoComplete()
        fun onReward()
        fun onAdClose()
    }
}
