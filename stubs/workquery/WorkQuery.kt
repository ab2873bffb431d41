// WorkManager's WorkQuery and WorkInfo.State under invented names (WorkManager is served from Google's Maven only):
// the stand-ins in androidx.work and t7.
package workquery

typealias State = t7.K

typealias WorkQuery = androidx.work.WorkQuery
