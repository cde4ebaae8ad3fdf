/*
 * Response model that adds no fields to the shared base entity.
 */
package com.quarazo.sbh.model;

public class UpdateUserEntity extends BaseEntity {
}
