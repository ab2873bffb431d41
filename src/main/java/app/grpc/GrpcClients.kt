/*
 * Exposes grpc.GrpcClients under the app.grpc package.
 */
package app.grpc

typealias GrpcClients = grpc.GrpcClients
