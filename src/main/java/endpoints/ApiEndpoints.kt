package endpoints

/** The API's endpoints under the name the video work uses. */
typealias ApiEndpoints = config.ApiEndpoints
