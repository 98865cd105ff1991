package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the ad server, on 127.0.0.1 and a free port: `GET /params?group=G` answers the file
 * `G.json` of the folder it is given (404 when there is none), any POST answers `{}`. It keeps and
 * prints each request's path and body.
 */
class AdServer(private val folder: File) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { answer(it) }
        start()
    }
    val url get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val body = URLDecoder.decode(exchange.requestBody.readBytes().decodeToString(), "UTF-8")
        val request = "${exchange.requestURI} $body".trim()
        println("ad server got: $request")
        requests += request
        val group = exchange.requestURI.query?.substringAfter("group=")
        val file = File(folder, "$group.json")
        val answer = if (exchange.requestMethod == "POST") "{}" else file.takeIf { group != null && it.isFile }?.readText()
        val bytes = answer?.toByteArray() ?: byteArrayOf()
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The requests whose path starts with path, once count of them came in (5 s at most). */
    fun await(path: String, count: Int): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (requests.count { it.startsWith(path) } < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return requests.filter { it.startsWith(path) }
    }

    override fun close() = server.stop(0)
}
