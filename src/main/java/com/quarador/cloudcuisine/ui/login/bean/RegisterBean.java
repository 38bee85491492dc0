package com.quarador.cloudcuisine.ui.login.bean;

/**
 * Has no fields; any response body mapped to it keeps nothing.
 */
public class RegisterBean {
}
