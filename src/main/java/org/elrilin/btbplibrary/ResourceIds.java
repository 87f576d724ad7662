/*
 * Holds fixed integer resource ids as public static constants, named for checks such as head tilt,
 * face size, lighting and gradients, plus response title and content.
 */
package org.elrilin.btbplibrary;

/*
 * Resource id constants.
 * */
public final class ResourceIds {

	public static final int head_up_down = 2130903054,
			face_sizeAway= 2130903048,
			face_sizeClose= 2130903049,
			mouthOpen= 2130903055,
			contrast= 2130903044,
			darkEnvironment= 2130903045,
			foreheadShine= 2130903052,
			foreheadGradient= 2130903051,
			cheekGradient= 2130903040,
			head_tilt= 2130903053,
			face_tilt= 2130903050,
			face_position= 2130903047,
			topToBottomGradient= 2130903058,
			responseContent= 2130903056,
			responseTitle= 2130903057;

}
