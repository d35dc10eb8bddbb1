/*
 * Orders terminal items by ascending sequenceNumber; compareValues sorts a null before any value.
 */
package com.valdetia.passenger.data.response

class DropOffTerminalComparator: Comparator<TerminalsItem> {
    override fun compare(o1: TerminalsItem, o2: TerminalsItem): Int = compareValues(o1.sequenceNumber,o2.sequenceNumber)
}
