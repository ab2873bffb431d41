package auth

import app.imagegen.AuthState

/** Hands out the auth state once auth is initialised. */
typealias AuthInitialisationUseCase = javax.inject.Provider<AuthState>
