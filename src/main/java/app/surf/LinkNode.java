/*
 * Doubly linked node holding an int key; a new node links to itself.
 */
package app.surf;

final class LinkNode {
    final int key;
    LinkNode prev;
    LinkNode next;

    LinkNode() {
        this.key = -1;
        prev = next = this;
    }

    LinkNode(final int key) {
        this.key = key;
        prev = next = this;
    }
}
