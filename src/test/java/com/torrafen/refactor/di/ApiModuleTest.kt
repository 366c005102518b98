/*
 * Checks ApiModule's wiring against a local HTTP server. Each of the form and quiz clients must
 * send its own saved token as a Bearer authorization header, and Gson with PagesDeserializer must
 * read a page together with its nested questions. Every test starts a fresh server on a free port
 * and points both base URLs at it, so the request paths are what tell the two clients apart.
 */
package com.torrafen.refactor.di

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.network.serialization.PagesDeserializer
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import io.realm.kotlin.types.RealmList
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The forms and quiz clients that ApiModule builds each sign their requests with their own server's token. */
@RunWith(AppTestRunner::class)
class ApiModuleTest {
    private lateinit var server: HttpServer
    private val authorization = ConcurrentHashMap<String, String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            authorization[exchange.requestURI.path] = exchange.requestHeaders.getFirst("authorization") ?: ""
            val body = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Both base URLs share the one server, so only the paths /getnotifications and
        // /v2/getquizzes show which client made the call.
        AppConstants.SURVEY_HEART_URL = "http://127.0.0.1:${server.address.port}"
        AppConstants.QUIZ_BASE_URL = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun eachClientSendsItsServersToken() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The tokens differ, so a client that sent the other's token would fail the assertions
        // below.
        UserRepository.setFormUserAPIToken(context, "form-token")
        UserRepository.setQuizUserAPIToken(context, "quiz-token")
        val logging = ApiModule.provideLoggingInterceptor()
        val formApi = ApiModule.provideFormsApi(ApiModule.provideFormRetrofit(ApiModule.provideOkHttpClientForm(logging, context)))
        val quizApi = ApiModule.provideQuizApi(ApiModule.provideQuizRetrofit(ApiModule.provideOkHttpClientQuiz(logging, context)))

        assertEquals(200, formApi.getNotifications().code())
        assertEquals(200, quizApi.getQuizOnline().code())

        assertEquals("Bearer form-token", authorization["/getnotifications"])
        assertEquals("Bearer quiz-token", authorization["/v2/getquizzes"])
    }

    @Test
    fun pagesReadWithTheirQuestions() {
        // The TypeToken keeps the RealmList<PagesItem> generic type, which is the type
        // PagesDeserializer is registered for.
        val pagesType = object : TypeToken<RealmList<PagesItem>>() {}.type
        val gson = GsonBuilder()
            .registerTypeAdapter(RealmList::class.java, GsonInstanceCreator(0))
            .registerTypeAdapter(pagesType, PagesDeserializer())
            .create()
        val pages: RealmList<PagesItem> = gson.fromJson("""[{"_id":"p1","title":"Page","questions":[{"_id":"q1","type":"SHORT_TEXT"}]}]""", pagesType)
        // The question inside the page's questions array comes through with its _id.
        assertEquals(listOf("q1"), pages[0].questions.map { it.id })
    }
}
