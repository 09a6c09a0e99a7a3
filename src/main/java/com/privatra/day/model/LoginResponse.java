/*
 * Adds four strings to the shared reply; Gson fills each one from the JSON key spelled exactly
 * like the field, so renaming a field stops it being filled.
 */
package com.privatra.day.model;

public class LoginResponse extends BaseResponse {
    private String userId;
    private String name;
    private String mobile;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
