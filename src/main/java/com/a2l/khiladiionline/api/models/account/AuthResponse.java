/*
 * Holds no fields, so a parsed auth reply exposes no readable data.
 */
package com.a2l.khiladiionline.api.models.account;

public class AuthResponse {
}
