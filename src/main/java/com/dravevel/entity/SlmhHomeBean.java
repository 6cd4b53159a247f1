package com.dravevel.entity;

/**
 * data of rest/glance/getConfig, the SLMH home configuration. No present code reads a field of it.
 */
public class SlmhHomeBean {
}
