/*
 * Stand-in for uCrop's UCrop, which no registry here serves: the extras that UCropActivity reads
 * and answers with, and the request code that a crop is started with.
 */
package com.yalantis.ucrop;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
}
