// Stand-ins for Compose foundation's lazy-list types under obfuscated names: l_2 = the list's content, N_2 = the
// list's state, q_2 = the item provider over them (see app/layout/IntervalList.kt and app/layout/SurveyItemProvider).
package I2

typealias l_2 = app.layout.IntervalList

typealias N_2 = app.layout.ImageGenerationRepository

typealias q_2 = app.layout.SurveyItemProvider
