/*
 * Wraps a file as the "file" part of an upload form.
 */
package com.nj.baijiayun.module_public.helper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadHelper {

    public static MultipartBody.Part getMultipartBodyByFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
