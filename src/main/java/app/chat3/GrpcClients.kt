/*
 * Lets this package refer to grpc.GrpcClients by this shorter name.
 */
package app.chat3

typealias GrpcClients = grpc.GrpcClients
