package kd.tmc.mrm.common.property;

/**
 * Property keys of the rate draft log; the exchange-rate draft log extends it.
 */
public class RateDraftLogProp {

}
