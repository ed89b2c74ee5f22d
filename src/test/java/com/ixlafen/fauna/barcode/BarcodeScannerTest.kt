/*
 * Drives the barcode scanner from the vaccinations tab of a new household's dog, feeding the
 * camera synthetic frames through ProcessCameraProvider.showFrames. Each frame is a zxing-encoded
 * code centred on a white 640 by 480 image and written as a PNG into a temporary folder. The path
 * runs in order: grant the camera permission, show the clinician QR code, wait past the
 * clinician's screen, then show the vaccine barcode, after which the vaccination notes are read
 * back from the server. While the confetti runs the Compose clock is held and stepped one frame at
 * a time.
 */
package com.ixlafen.fauna.barcode

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.animalOverview.VaccinationCardsDataSource
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.VaccineType
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BarcodeScannerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The confetti asks for every frame, so the clock moves on one frame at a time here. */
    private fun waitForConfettiText(text: String) {
        // autoAdvance stays false after the method returns, so the clock remains held for the rest
        // of the test.
        compose.mainClock.autoAdvance = false
        compose.waitUntil(10_000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** The code drawn black on white in the middle of a 640 x 480 camera frame, as a PNG file. */
    private fun frame(contents: String, format: BarcodeFormat, width: Int, height: Int): String {
        // Encodes the contents into a matrix of the requested size, which is then placed in the
        // middle of the frame.
        val code = MultiFormatWriter().encode(contents, format, width, height)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 640) for (y in 0 until 480) {
            // Offsets centre the code: a matrix 180 wide starts at (640 - 180) / 2 = 230, so pixel
            // x = 230 maps to column 0; a 150-square QR starts at 245 across and 165 down.
            val codeX = x - (640 - code.width) / 2
            val codeY = y - (480 - code.height) / 2
            // Pixels outside the matrix stay white and form the quiet zone around the code.
            val black = codeX in 0 until code.width && codeY in 0 until code.height && code[codeX, codeY]
            image.setRGB(x, y, if (black) 0x000000 else 0xffffff)
        }
        // The file is named after the text behind the last slash, so contents holding slashes
        // cannot create subdirectories.
        return folder.newFile("$contents.png".substringAfterLast('/')).also { ImageIO.write(image, "png", it) }.path
    }

    /**
     * Lazy, so that newFile runs only inside a test, once the TemporaryFolder rule has created its
     * folder.
     */
    private val clinicianQr by lazy { frame("https://app-server.example/clinicians/clinician-1", BarcodeFormat.QR_CODE, 150, 150) }
    private val vaccineBarcode by lazy { frame("5701234000011", BarcodeFormat.CODE_128, 180, 60) }

    /** The scanner, opened from the empty vaccinations screen of a new household's dog. */
    private fun openScanner(phone: String): ActivityScenario<MainActivity> {
        AnimalTestServer.loggedInHousehold(context, phone, AnimalCreate(type = AnimalType.DOG, name = "Bella"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.title_nav_bar_vaccinations))
        // Also requiring a click action selects the tab rather than any other node with the same
        // text.
        compose.onNode(hasText(text(R.string.title_nav_bar_vaccinations)) and hasClickAction()).performClick()
        waitForText(text(R.string.no_vaccinations_title))
        compose.onNode(hasText(text(R.string.qr_code_button_label)) and hasClickAction()).performClick()
        return scenario
    }

    /** The scanner with the camera allowed, through the clinician's QR code. */
    private fun scannerReadyForVaccines(phone: String) {
        // Granting the permission before the scanner opens skips the permission screen that
        // scannerAsksForTheCameraFirst expects.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        openScanner(phone)
        waitForText(text(R.string.barcode_clinician_scan_title))

        ProcessCameraProvider.showFrames(clinicianQr)
        waitForText("Dyrlæge Mette Holm")
        // The clinician stays on screen for five seconds.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        waitForText(text(R.string.barcode_vaccine_type_scan_title))
    }

    private fun serverNotes() = runBlocking {
        // The household has one animal, so single() expects exactly one card and fails otherwise.
        val cards = VaccinationCardsDataSource(apolloClient(User(context))).vaccinationCards().first()
        (cards as Result.Success).data.single().vaccinationNotes.map { it.fragments.vaccinationNoteDetail.vaccineType }
    }

    @Test
    fun scannerAsksForTheCameraFirst() {
        // The permission is not granted here, so the scanner opens on its permission screen.
        val scenario = openScanner("20000103")
        waitForText(text(R.string.camera_permission_title))
        compose.onNodeWithText(text(R.string.camera_permission_grant)).performClick()
        scenario.onActivity {
            // The activity must have asked for exactly the camera permission, and nothing else.
            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
    }

    @Test
    fun clinicianQrThenVaccineBarcodeAddsTheVaccinations() {
        scannerReadyForVaccines("20000101")

        ProcessCameraProvider.showFrames(vaccineBarcode)
        waitForConfettiText("Nobivac DHPPi")
        // The vaccine types are compared as an ordered list, in the order the server returns the
        // notes.
        assertEquals(
            listOf(VaccineType.DISTEMPERVIRUS, VaccineType.HEPATITIS, VaccineType.PARVOVIRUS, VaccineType.PARAINFLUENZA),
            serverNotes()
        )
    }

    @Test
    fun refusedScanShowsTheErrorAndTheSameCodeIsReadAgain() {
        scannerReadyForVaccines("20000102")
        val user = User(context)
        // The real token is kept so it can be put back after the refused attempt.
        val token = user.getToken()!!

        // A token the server does not accept makes the vaccine request fail while the screen state
        // stays as it is.
        user.setToken("not-a-token")
        ProcessCameraProvider.showFrames(vaccineBarcode)
        waitForText(text(R.string.barcode_vaccine_type_scan_error_title))

        user.setToken(token)
        ProcessCameraProvider.showFrames(vaccineBarcode)
        waitForConfettiText("Nobivac DHPPi")
        // Four notes means the refused scan added nothing and the repeated scan added one set.
        assertEquals(4, serverNotes().size)
    }
}
