/*
 * Decodes JSON samples with kotlinx.serialization's default Json and compares each result to a
 * message built by hand. The "type" value selects which response kind is produced. A required
 * field that is absent fails with MissingFieldException.
 */
package websocket.model

import ids.ImageId
import ids.JobId
import ids.RequestId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RealtimeMessagesTest {
    /**
     * The default Json configuration rejects unknown keys, so every key in these samples must
     * match a property.
     */
    private fun decode(text: String) = Json.decodeFromString(RealtimeResponse.serializer(), text)

    @Test
    fun responsesDecodeAsTheKindTheyName() {
        // The image and error kinds use snake_case keys, such as job_id and err_code.
        assertEquals(
            ImageResponse(ResponseType.IMAGE, "b64", "https://img/1", JobId("j1"), RequestId("r1"), null, 2, ImageId("i1"), "m"),
            decode("""{"type":"image","blob":"b64","url":"https://img/1","job_id":"j1","request_id":"r1","section_id":null,"order":2,"id":"i1","model_name":"m"}"""),
        )
        assertEquals(
            ErrorResponse(errorCode = ErrorCode("RATE_LIMIT_EXCEEDED"), errorMessage = "slow down", requestId = RequestId("r1")),
            decode("""{"type":"error","err_code":"RATE_LIMIT_EXCEEDED","err_msg":"slow down","request_id":"r1"}"""),
        )
        // The json kind uses camelCase keys and takes its ids as plain strings, unlike
        // ImageResponse, which wraps them in JobId and RequestId.
        val json = decode("""{"type":"json","progress":45.0,"prompt":"a cat","fullPrompt":"a cat, oil","jobId":"j1","requestId":"r1","sectionId":1,"isAlteration":false,"isModerated":false,"currentStatus":"running","imageId":null,"modelName":"m"}""")
        assertEquals(JsonResponse(RealtimeResponse.ResponseType.JSON, 45.0, "a cat", "a cat, oil", "j1", "r1", 1, false, false, "running", null, "m"), json)
        // err_code is left out here, so the error kind has no default for its code.
        assertThrows(MissingFieldException::class.java) { decode("""{"type":"error","err_msg":"x","request_id":"r1"}""") }
    }

    @Test
    fun contentDecodesWithItsParameters() {
        val content = Json.decodeFromString(RealtimeContent.serializer(), """{"type":"text","text":"a cat","requestId":"r1","properties":{"isInitial":true,"sectionCount":2,"flags":{"hd":"1"}}}""")
        // The nested properties object decodes into RealtimeParameters, with flags as a string
        // map.
        assertEquals(RealtimeContent(InputType.TEXT, text = "a cat", requestId = "r1", properties = RealtimeParameters(true, 2, flags = mapOf("hd" to "1"))), content)
        // This sample has only a text key, so decoding fails on a required key that is missing.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(RealtimeContent.serializer(), """{"text":"a cat"}""") }
    }
}
