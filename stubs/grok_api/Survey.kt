// Stand-in for the app's API messages of an in-chat survey (generated protobuf classes, fields as the app reads them):
// a survey with its title, its experiment name and its elements, each a text box, a Likert scale or thumbs.
package grok_api

enum class TextBoxSize { TEXT_BOX_SIZE_UNSPECIFIED, TEXT_BOX_SIZE_SM, TEXT_BOX_SIZE_MD, TEXT_BOX_SIZE_LG }

class SurveyTextBox(val id: String, val placeholder: String, val size: TextBoxSize)

class SurveyValue(val value_id: String, val label: String)

class SurveyLikert(val id: String, val labels: List<String>, val values: List<SurveyValue>)

class SurveyThumbs(val id: String, val values: List<SurveyValue>)

class SurveyElement(val text_box: SurveyTextBox? = null, val likert: SurveyLikert? = null, val thumbs: SurveyThumbs? = null)

class Survey(val survey_title: String, val statsig_survey_name: String, val elements: List<SurveyElement>)
