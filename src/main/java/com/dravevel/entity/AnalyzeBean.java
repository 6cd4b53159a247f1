package com.dravevel.entity;

/**
 * Reply data of rest/glance/getSpecialModule (the special-analysis modules). Nothing in the
 * app reads its contents yet, so it declares no fields.
 */
public class AnalyzeBean {
}
