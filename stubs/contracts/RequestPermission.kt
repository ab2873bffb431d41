// Other name of androidx.activity's RequestPermission contract.
package contracts

typealias RequestPermission = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
