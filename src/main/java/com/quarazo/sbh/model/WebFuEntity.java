package com.quarazo.sbh.model;

/**
 * Reply of the web service call MeView reports; it carries only what BaseEntity holds.
 */
public class WebFuEntity extends BaseEntity {
}
