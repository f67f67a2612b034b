// Stand-in for the host platform: conversion rule metadata.
package kd.bos.servicehelper.botp;

import kd.bos.entity.botp.ConvertRuleElement;

public class ConvertMetaServiceHelper {
    private ConvertMetaServiceHelper() {
    }

    public static ConvertRuleElement loadRule(String ruleId) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
