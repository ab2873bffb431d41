package app.prompt

typealias ImageWithPrompt = app.chat3.ImageWithPrompt
