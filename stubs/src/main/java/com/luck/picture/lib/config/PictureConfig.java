// Stand-in for the PictureSelector media-picker library: written from this project's callers, only the members they call.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code the callers pass to forResult and look for in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** One item: picking it ends the picker. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum items, ended with the done button. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
