/*
 * Holds a single string under the field name $oid, with plain accessors.
 */
package com.dortedex.elearning.model;

public class IdData {
    private String $oid;

    public String get$oid() {
        return $oid;
    }

    public void set$oid(String $oid) {
        this.$oid = $oid;
    }
}
