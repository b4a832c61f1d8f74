package com.jaldador.uno.entity;

import java.io.Serializable;

/** A label of a user's profile (MyUser's userLabels); the code reads none of its fields. */
public class UserLabel implements Serializable {
}
