/*
 * Describes one item: its name, a quantity and unit, a package value, an id, and the sequence
 * numbers at which it is picked up and dropped off. sample() builds one with fixed values.
 */
package com.dorleno.android.model;

public class ItemDetail {

    /**
     * Sequence numbers are held as double, though sample() sets them from whole numbers.
     */
    private double dropOffSequenceNumber;
    private double packageValue;
    private double pickedUpSequenceNumber;
    private double quantity;
    private String name;
    private String quantityMeasuringUnit;
    /**
     * Boxed, so it is null until set.
     */
    private Integer id;

    public double getDropOffSequenceNumber() {
        return dropOffSequenceNumber;
    }

    public void setDropOffSequenceNumber(double dropOffSequenceNumber) {
        this.dropOffSequenceNumber = dropOffSequenceNumber;
    }

    public double getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(double packageValue) {
        this.packageValue = packageValue;
    }

    public double getPickedUpSequenceNumber() {
        return pickedUpSequenceNumber;
    }

    public void setPickedUpSequenceNumber(double pickedUpSequenceNumber) {
        this.pickedUpSequenceNumber = pickedUpSequenceNumber;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantityMeasuringUnit() {
        return quantityMeasuringUnit;
    }

    public void setQuantityMeasuringUnit(String quantityMeasuringUnit) {
        this.quantityMeasuringUnit = quantityMeasuringUnit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Example values: picked up at 1, dropped off at 2, quantity 1 of SomeUnit, package value 1;
     * id stays null, so code that needs an id must set one.
     */
    public static ItemDetail sample() {
        ItemDetail test = new ItemDetail();
        test.setDropOffSequenceNumber(2);
        test.setPackageValue(1);
        test.setPickedUpSequenceNumber(1);
        test.setQuantity(1);
        test.setName("Something");
        test.setQuantityMeasuringUnit("SomeUnit");
        return test;
    }

}
