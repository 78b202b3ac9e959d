/*
 * Declares Valid, a marker annotation with no members and default class-file retention.
 */
package com.valletia.kpinspection.model_entities.kpi_models.login;

public @interface Valid {}
