package com.selrono.app.ticking.model;

import com.selrono.app.baselibrary.network.NetWordResult;

/** The upload call's answer, in the API's envelope. */
public class FileUploadNetWordResult extends NetWordResult {
}
