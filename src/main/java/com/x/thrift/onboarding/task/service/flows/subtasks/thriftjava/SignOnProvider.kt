/*
 * Lists the sign-on providers, serialized by their enum names.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class SignOnProvider { GOOGLE, APPLE }
