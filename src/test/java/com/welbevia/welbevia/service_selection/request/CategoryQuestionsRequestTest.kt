/*
 * Fetches a category's questions through PostOfficeClient from StandInServer and checks the parsed
 * CategoryQuestions. fetch first swaps out the client's private static instance through
 * reflection. It then initialises a client with Handler and Watcher, executes the request and
 * polls the main looper until the callback stores a result or 60 seconds pass. The earlier
 * instance is put back in the finally block. Handler passes a success body to the request's own
 * parseResponse and wraps an error body in an error model.
 */
package com.welbevia.welbevia.service_selection.request

import android.app.Application
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The create-request flow's first step: the category's questions are fetched from the backend
 * stand-in and parsed by the request the flow sends (CategoryQuestionsRequest and its question
 * deserializer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryQuestionsRequestTest {
    companion object {
        init {
            StandInServer.shared()
        }
    }

    private object Handler : ResponseHandler {
        override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onSuccess(request.parseResponse(response))

        override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onError(object : ResponseErrorModel() {
                // The message is the raw error body, or an empty string when there is none.
                override var message = response ?: ""
                override var detail: String? = null
            })
    }

    /**
     * Ignores every request event.
     */
    private object Watcher : RequestWatcher {
        override fun <T> onRequestStarted(request: Request2<T>) {}
        override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
        override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
    }

    private fun fetch(categoryKey: String): CategoryQuestions {
        // Reaches the client's private static instance field so it can be cleared and later
        // restored.
        val instance = PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = instance.get(null)
        instance.set(null, null) // the app may have set up its own client first
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), Handler, Watcher)
        try {
        // Holds either the parsed questions or the error model; null means no callback has run
        // yet.
        var result: Any? = null
        PostOfficeClient.execute(CategoryQuestionsRequest("""{"category_key_name":"$categoryKey"}""", HashMap()),
            object : ResponseCallback<CategoryQuestions> {
                override fun onSuccess(responseModel: CategoryQuestions) { result = responseModel }
                override fun onError(errorModel: ResponseErrorModel) { result = errorModel }
            })
        // The deadline is 60,000 ms ahead. Each pass runs pending main-looper tasks, then sleeps
        // 10 ms to give the request's background work time.
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // An error model, or a null left by a timeout, fails this cast and so fails the test.
        return result as CategoryQuestions
        } finally {
            instance.set(null, previous) // later tests' app start sets up its own client again
        }
    }

    @Test
    fun categoryQuestionsComeBackAsTheirQuestionKinds() {
        val questions = fetch("home_cleaning")
        assertEquals("home_cleaning", questions.categoryKey)
        assertEquals("cq_home_cleaning", questions.categoryQuestionsId)
        assertFalse(questions.isPromoApplied)
        assertEquals(1, questions.questions.size)
        assertTrue(questions.questions[0] is QuestionSingleSelectModel)
    }
}
