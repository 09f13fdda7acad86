/*
 * Empty class with a public no-argument constructor and no other members.
 */
package com.elritra.pollide;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
