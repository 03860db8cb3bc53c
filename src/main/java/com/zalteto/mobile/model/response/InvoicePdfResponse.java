package com.zalteto.mobile.model.response;

import java.io.File;

public class InvoicePdfResponse extends BaseResponse {

    public File invoicePdf;

}
