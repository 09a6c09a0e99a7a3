/*
 * A withdrawal reply read through the inherited status and message.
 */
package com.privatra.day.model.withpois;

import com.privatra.day.model.BaseResponse;

public class WithdraqwpointResponse extends BaseResponse {
}
