package unnamed

import org.elrilin.btbplibrary.BTBP

/**
 * English prompt texts keyed by the library's string keys. Several keys share the same text, but
 * each key still needs its own entry.
 */
object PromptStrings {

    @JvmField
    val messages = hashMapOf<String, String>(
            Pair(BTBP.Strings.d, "How to prepare for your photo"),
            Pair(BTBP.Strings.a, "Are you sure you want to reset ?"),
            Pair(BTBP.Strings.b, "No"),
            Pair(BTBP.Strings.c, "Yes"),
            Pair(BTBP.Strings.e, "Instructions"),
            Pair(BTBP.Strings.f, "Remove Makeup & glasses"),
            Pair(BTBP.Strings.g, "Pull your hair back"),
            Pair(BTBP.Strings.h, "Ensure even lighting on face"),
            Pair(BTBP.Strings.i, "Align face correctly"),
            Pair(BTBP.Strings.j, "Auto Capture Mode"),
            Pair(BTBP.Strings.k, "Manual Capture Mode"),
            Pair(BTBP.Strings.l, "ON"),
            Pair(BTBP.Strings.m, "Ok"),
            Pair(BTBP.Strings.n, "Retake"),
            Pair(BTBP.Strings.o, "We could not detect your face."),
            Pair(
                BTBP.Strings.p,
                "Please align yourself with the camera preview"
            ),
            Pair(BTBP.Strings.q, "Your face is too far away."),
            Pair(BTBP.Strings.r, "Please move closer to the camera"),
            Pair(BTBP.Strings.s, "Your face is too close to the camera."),
            Pair(BTBP.Strings.t, "Please move further away from the camera"),
            Pair(BTBP.Strings.u, "Your mouth is open."),
            Pair(BTBP.Strings.v, "Please keep a neutral expression"),
            Pair(BTBP.Strings.w, "The photo is too dark."),
            Pair(BTBP.Strings.x, "Please use a brighter environment."),
            Pair(BTBP.Strings.y, "Your face is not centrally aligned."),
            Pair(BTBP.Strings.z, "Please adjust position of your face"),
            Pair(BTBP.Strings.A, "Your face is rotated toward the left."),
            Pair(BTBP.Strings.B, "Please straighten and center it"),
            Pair(BTBP.Strings.C, "Your face is rotated toward the right."),
            Pair(BTBP.Strings.D, "Please straighten and center it"),
            Pair(BTBP.Strings.E, "The photo is unevenly lit or blurry."),
            Pair(
                BTBP.Strings.F,
                "Please use an even lighting environment and stay still."
            ),
            Pair(BTBP.Strings.G, "Your face is tilted upward."),
            Pair(BTBP.Strings.H, "Please face the camera directly"),
            Pair(BTBP.Strings.I, "Your face is tilted downward."),
            Pair(BTBP.Strings.J, "Please face the camera directly"),
            Pair(BTBP.Strings.K, "Your face is rotated toward the left."),
            Pair(BTBP.Strings.L, "Please face the camera directly"),
            Pair(BTBP.Strings.M, "Your face is rotated toward the right."),
            Pair(BTBP.Strings.N, "Please face the camera directly"),
            Pair(
                BTBP.Strings.O, "Your face is unevenly lit on the forehead."
            ),
            Pair(BTBP.Strings.P, "Please ensure an even lighting environment"),
            Pair(BTBP.Strings.Q, "Your face is unevenly lit left to right."),
            Pair(
                BTBP.Strings.R,
                "Please ensure an even lighting environment"
            ),
            Pair(BTBP.Strings.S, "Your face is unevenly lit top to bottom."),
            Pair(
                BTBP.Strings.T,
                "Please ensure an even lighting environment"
            ),
            Pair(
                BTBP.Strings.U, "Your photo is too bright and may be over saturated."
            ),
            Pair(BTBP.Strings.V, "Please ensure an even lighting environment"),
            Pair(BTBP.Strings.W, "Left Side"),
            Pair(BTBP.Strings.X, "Right Side"),
            Pair(BTBP.Strings.Y, "Analyzing..."),
            Pair(BTBP.Strings.Z, "Image has been rejected, Please try again"),
            Pair(BTBP.Strings.a0, "Please Wait..."),
            Pair(BTBP.Strings.b0, "For the best results frame your face within the red box"),
            Pair(BTBP.Strings.c0, "For the best results frame your face within the red box"),
            Pair(BTBP.Strings.d0, "Initializing..."),
            Pair(BTBP.Strings.f0, "Please check your internet connection or try again later"),
            Pair(BTBP.Strings.e0, "Please check your internet connection"),
            Pair(BTBP.Strings.g0, "Can not run the application because camera service permission not granted!"),
            Pair(BTBP.Strings.h0, "Can not run the application because write external storage service permission not granted!"),
            Pair(BTBP.Strings.i0, "DARK CIRCLES"),
            Pair(BTBP.Strings.j0, "WRINKLES"),
            Pair(BTBP.Strings.k0, "PORES"),
            Pair(BTBP.Strings.l0, "UNEVEN SKINTONE"),
            Pair(BTBP.Strings.m0, "OILINESS"),
            Pair(BTBP.Strings.n0, "ACNE"),
            Pair(BTBP.Strings.o0, "REDNESS"),
            Pair(BTBP.Strings.p0, "DEHYDRATION"),
            Pair(BTBP.Strings.q0, "LIP ROUGHNESS"),
            Pair(BTBP.Strings.r0, "LIP HEALTH"),
            Pair(BTBP.Strings.s0, "SPOTS")
        )

    // Merges the given key/text pairs into the table and hands the table to the library
    fun overrideStrings(instructions: List<Pair<String, String>>) {
        // Assignment overwrites, so a key repeated in the list ends with its last text. Keys not
        // yet in the table are added.
        instructions.onEach {
            messages[it.first] = it.second
        }
        // The table is handed over only after every pair is merged. An empty list still hands over
        // the default table.
        BTBP.c = messages
    }
}
