/*
 * Runs the module end to end under Robolectric against a local AdServer built from example/params.
 * It points the module at that server through system properties and starts the config with group
 * "example". After onInit it preloads reward ads through RewardAdManager on a set-up Activity,
 * prints the cache and shows two ads with a printing listener. It then waits on the server and
 * prints every request the server received.
 */
import android.app.Activity
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.adp.c
import com.pelrizo.support.adp.g.RewardAdManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AdServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * What a host app does: start the module, preload the reward ads, then show two of them.
 * Run: mvn -B test -Dtest=RewardExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class RewardExample {
    @Test
    fun run() = AdServer(File("example/params")).use { server ->
        System.setProperty("adp.server", server.url)
        System.setProperty("standin.ads", "example/ads.json")

        // Counted down by onInit whether the params arrived or not, so a failed fetch still
        // releases the wait.
        val ready = CountDownLatch(1)
        c.initConfig(RuntimeEnvironment.getApplication(), c.a().apply {
            onlineParamsGroupKey = "example"
            listener = object : com.pelrizo.support.adp.e.a {
                override fun onInit(success: Boolean) {
                    println("onInit($success)")
                    ready.countDown()
                }
            }
        })
        // After five seconds the run goes on whether or not onInit has come, so the preload may
        // start without params.
        ready.await(5, TimeUnit.SECONDS)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardAdManager.initData(activity) { println("preload complete") }
        println("cached: " + RewardAdManager.getAllCache().mapValues { (_, ads) -> ads.map { "${it.a()} ${it.l()}" } })
        repeat(2) {
            // Both shows report to the same printer; the callback prints the shown ad's adKey, or
            // null when it is given none.
            RewardAdManager.show(activity, printer) { println("shown: ${it?.adKey}") }
            println("ad info: " + RewardAdManager.getOpenAdInfo())
        }
        // The count of 2 matches the two shows in the repeat above.
        server.await("/showlog", 2)
        println("the ad server received:")
        server.requests.forEach { println("  $it") }
    }

    private val printer = object : com.pelrizo.support.adp.e.b {
        override fun onClose(ad: e_2) = println("onClose ${ad.a()} ${ad.l()}")
        override fun onError(msg: String) = println("onError $msg")
        override fun onLoaded(ad: e_2) = println("onLoaded ${ad.a()}")
        override fun onShow() = println("onShow")
        override fun onSkippedVideo() = println("onSkippedVideo")
        override fun onSuccess() = println("onSuccess")
        override fun onVideoBarClick() = println("onVideoBarClick")
        override fun onComplete() = println("onComplete")
    }
}
