/*
 * Integer error codes for the file explorer. IntDef lets lint flag other ints wherever this
 * annotation is used.
 */
package net.telvino.operator.screens.file_explorer_screen.model;

import androidx.annotation.IntDef;

@IntDef({ErrorCode.ERR_DEFAULT, ErrorCode.ERR_FILES_NOT_FOUND, ErrorCode.ERR_FILES_NOT_DELETED, ErrorCode.ERR_SHARING_FAILED})
public @interface ErrorCode {
    int ERR_DEFAULT = 0;
    int ERR_FILES_NOT_FOUND = 1;
    int ERR_FILES_NOT_DELETED = 2;
    int ERR_SHARING_FAILED = 3;
}
