/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.midavel.livestream.repository;

public class UserProfileRepository {

}
