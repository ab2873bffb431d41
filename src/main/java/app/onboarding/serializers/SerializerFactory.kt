/*
 * Builds a serializer chosen by the integer index given at construction and returns it as Any each
 * time the object is invoked as a function, so a caller must cast the result to the serializer
 * type it expects. Indices 0 through 28 each select one case, and any other value, negative ones
 * included, falls to the GrokSurveyResponse serializer. Some indices yield equal constructions,
 * such as 10 and 15 or 19 through 21.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import app.grok.GrokSurveyElement
import app.grok.GrokSurveyEntrySerializer
import app.grok.GrokSurveyOptions
import app.grok.GrokSurveyOptionsSerializer
import app.grok.GrokSurveyResponse
import app.grok.GrokSurveyText
import app.grok.GrokSurveyTextBox
import app.grok.GrokSurveyTextBoxSerializer
import app.grok.GrokSurveyTextSerializer
import app.grok.GrokTextBoxEntrySerializer
import app.grok.GrokTextBoxSize
import app.onboarding.inputs.JsInstrumentationArgsHolderSerializer
import app.onboarding.inputs.MobileURTResultSerializer
import app.onboarding.inputs.PasskeyLoginPayloadSerializer
import app.onboarding.inputs.TimelineResponseHeaderURTInputSerializer
import app.onboarding.inputs.UserRecommendationsModuleURTInputSerializer
import app.onboarding.inputs.WelcomeURTInputSerializer
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Factory impl for generating a serializer
 */
class SerializerFactory(
    private val index: Int
) : () -> Any {
    /**
     * Cases built with createSimpleEnumSerializer or SealedClassSerializer create a new serializer
     * object on every invoke, while serializer() calls return whatever the target type supplies.
     */
    override fun invoke(): Any = when (index) {
        0 -> fg.K(fg.n0_2, fg.n0_2) // UrtEndpointOptions
        1 -> TimelineKey.serializer() // UrtEndpointOptions
        // The serial name and the constant list from values() define the enum descriptor, whose
        // elements follow the constants in declaration order.
        2 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType", UserFacepileDisplayType.values())
        3 -> fg.e_2(fg.P_2) // UserFollowPrompt
        4 -> fg.e_2(SerializerObjectMarker) // UserFollowPrompt
        5 -> fg.e_2(fg.n0_2) // ChoiceSelectionInput
        6 -> fg.e_2(UserRecommendationsModuleURTInputSerializer) // InterestPickerInput
        7 -> fg.e_2(TimelineResponseHeaderURTInputSerializer) // InterestPickerInput
        8 -> fg.e_2(fg.n0_2) // ListData
        9 -> fg.e_2(fg.n0_2) // MultipleChoicePickerInput
        10 -> SignOnProvider.serializer() // OneTapInput
        11 -> fg.e_2(fg.n0_2) // OneTapInput
        12 -> OneTapInputType.serializer() // OneTapInput
        13 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType", OneTapInputType.values())
        14 -> fg.e_2(WelcomeURTInputSerializer) // SettingsListInput
        15 -> SignOnProvider.serializer() // SingleSignOnInput
        16 -> fg.e_2(MobileURTResultSerializer) // TopicsSelectorInput
        17 -> fg.e_2(JsInstrumentationArgsHolderSerializer) // TopicsSelectorInput
        18 -> fg.e_2(fg.P_2) // TweetSelectionURTInput
        19 -> fg.e_2(PasskeyLoginPayloadSerializer) // UserRecommendationsInput
        20 -> fg.e_2(PasskeyLoginPayloadSerializer) // UserRecommendationsInput
        21 -> fg.e_2(PasskeyLoginPayloadSerializer) // UserRecommendationsInput
        22 -> fg.K(fg.P_2, fg.H_2) // UserRecommendationsInput
        // The subclass array and the serializer array are matched by position, so GrokSurveyText
        // goes with GrokSurveyTextSerializer and so on. Both arrays must keep the same length and
        // order, and the empty final array passes no class annotations.
        23 -> fg.e_2(
            SealedClassSerializer(
                "ai.x.grok.chat.model.GrokSurveyElement",
                GrokSurveyElement::class,
                arrayOf(GrokSurveyText::class, GrokSurveyOptions::class, GrokSurveyTextBox::class),
                arrayOf(GrokSurveyTextSerializer, GrokSurveyOptionsSerializer, GrokSurveyTextBoxSerializer),
                arrayOf()
            )
        )
        24 -> fg.e_2(fg.n0_2)
        25 -> fg.e_2(GrokSurveyEntrySerializer)
        26 -> GrokTextBoxSize.serializer()
        27 -> fg.e_2(GrokTextBoxEntrySerializer)
        // Index 26 asks GrokTextBoxSize for its own serializer, while index 28 builds one by hand
        // from the same constants.
        28 -> createSimpleEnumSerializer("ai.x.grok.chat.model.GrokTextBoxSize", GrokTextBoxSize.values())
        else -> GrokSurveyResponse.serializer()
    }
}
