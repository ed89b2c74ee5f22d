/*
 * Shows one runtime permission gate, by default for the camera, and shows its content only once
 * the permission is granted. A remembered permission state is handed to Accompanist's
 * PermissionRequired, which picks one of three branches from the state. While the permission is
 * not granted, a dialog asks the user for it, and its confirm button launches the system request.
 * The permission-not-available branch and the granted branch are supplied by the caller.
 */
package com.ixlafen.fauna.camera

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionComposable(@StringRes title: Int = R.string.camera_permission_title,
                      @StringRes body: Int = R.string.camera_permission_body,
                      permission: String = android.Manifest.permission.CAMERA,
                      permissionNotAvailableContent: @Composable () -> Unit = {},
                      content: @Composable () -> Unit = {}) {

    // The state is remembered across recompositions, and a change in the grant result recomposes
    // this function.
    val permissionState = rememberPermissionState(permission = permission)

    // The permission-not-available branch and the granted branch pass straight through from the
    // caller's parameters.
    PermissionRequired(
        permissionState = permissionState,
        permissionNotGrantedContent = {
            RequestPermissionAlertDialogComposable(title = title, body = body, onRequestPermission = { permissionState.launchPermissionRequest() }) {
                //dismiss buttons option
            }
        },
        permissionNotAvailableContent = permissionNotAvailableContent,
        content = content
    )
}

/**
 * Only builds the dialog: requesting the permission and dismissing it are both left to the
 * caller's lambdas.
 */
@Composable
private fun RequestPermissionAlertDialogComposable(
                                                   @StringRes title: Int,
                                                   @StringRes body: Int,
                                                   onRequestPermission: () -> Unit,
                                                   onDismiss: () -> Unit) {

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onRequestPermission) {
                // The button label is fixed to the camera grant string, even when the title and
                // body are overridden.
                Text(stringResource(id = R.string.camera_permission_grant))
            }
        },
        title = {
            Text(stringResource(id = title))
        },
        text = {
            Text(stringResource(id = body))
        }
    )
}
