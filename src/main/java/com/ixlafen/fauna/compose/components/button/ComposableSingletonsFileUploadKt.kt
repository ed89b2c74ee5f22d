package com.ixlafen.fauna.compose.components.button

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.R

/**
 * Composable singletons for [FileUploadKt].
 */
internal object ComposableSingletonsFileUploadKt {
  /**
   * Composable singletons for [FileUploadKt].
   */
  val empty: @Composable () -> Unit = @Composable {
    // Empty state: called with no arguments, so every default applies.
    FileUpload()
  }

  /**
   * Composable singletons for [FileUploadKt].
   */
  val selected: @Composable () -> Unit = @Composable {
    // Name and data are string resource ids, not literal text.
    FileUploadSelected(
      imagePreview = R.drawable.ic_documents,
      fileName = R.string.file_upload_image_file_name,
      fileData = R.string.file_upload_image_file_data
    )
  }
}
