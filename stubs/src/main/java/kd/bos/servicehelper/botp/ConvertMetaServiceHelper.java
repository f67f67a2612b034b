// Stand-in for the host platform: conversion rules, registered by the host side.
package kd.bos.servicehelper.botp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.botp.ConvertRuleElement;

public class ConvertMetaServiceHelper {
    private static final Map<String, ConvertRuleElement> RULES = new ConcurrentHashMap<>();

    private ConvertMetaServiceHelper() {
    }

    /** Host side: registers a rule under its id. */
    public static void register(ConvertRuleElement rule) {
        RULES.put(rule.getId(), rule);
    }

    /** The rule, or null when none has that id. */
    public static ConvertRuleElement loadRule(String ruleId) {
        return ruleId == null ? null : RULES.get(ruleId);
    }
}
