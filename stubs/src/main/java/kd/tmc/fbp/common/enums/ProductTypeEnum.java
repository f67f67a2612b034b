// Replacement for the treasury base library: forex product types, by the id of their product type record.
package kd.tmc.fbp.common.enums;

public enum ProductTypeEnum {
    FOREXSPOT(1L), FOREXFORWARD(2L), FOREXSWAPS(3L), FOREXOPTION(4L);

    private final Long id;

    ProductTypeEnum(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
