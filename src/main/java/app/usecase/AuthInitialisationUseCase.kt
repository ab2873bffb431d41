/*
 * Makes AuthInitialisationUseCase here another name for the auth package's type.
 */
package app.usecase

typealias AuthInitialisationUseCase = auth.AuthInitialisationUseCase
