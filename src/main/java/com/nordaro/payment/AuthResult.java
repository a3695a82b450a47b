package com.nordaro.payment;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, and a result text of key=value pairs joined by
 * '&' of which result_code ("200" authorised) is read. Values may come in double quotes; with
 * removeBrackets they are taken off.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map or a missing result leaves both fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Every result_code pair is read, so if it repeats, the last one wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // length > 1 keeps a lone quote from being cut to an empty string. Without the
                // flag the quotes stay, giving "\"200\"" rather than "200".
                if (removeBrackets && resultCode.length() > 1 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
