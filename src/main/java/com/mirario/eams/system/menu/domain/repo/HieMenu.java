/*
 * An in-memory tree node used to recompute dotted, two-digit-per-level menu codes when a menu
 * moves. Each node keeps the code it was loaded with and a recomputed new code. When a child is
 * inserted or removed, the parent renumbers its children in list order and rewrites the new code
 * of every descendant from the chain of parent indexes. A node counts as dirty when its two codes
 * differ. Ordering compares original codes, and equality and hashing use only the id.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.system.menu.domain.model.Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class HieMenu implements Comparable<HieMenu> {

    /**
     * Width that each level's index is zero-padded to, so index 3 becomes "03".
     */
    private static final int LV_CODE_LENGTH = 2;

    private Long id;

    private String newCode;

    private String originalCode;

    /**
     * Position among siblings, first parsed from the code and later reassigned by renumbering.
     */
    private Integer index;

    private List<HieMenu> children = new ArrayList<>();

    private HieMenu parent;

    public HieMenu(Long id, String code) {
        this.id = id;
        this.originalCode = code;
        this.newCode = code;
        // Integer.parseInt throws NumberFormatException if the index part of the code is not
        // numeric.
        this.index = Integer.parseInt(Menu.getIndexCode(code));
    }

    /**
     * The node must already have a parent. Removing it there first renumbers the old siblings, and
     * then the insert renumbers the new ones.
     */
    public void attachNewParent(HieMenu to, int index) {
        this.parent.removeChildren(this);
        to.insertChildren(this, index);
    }

    /**
     * If a sibling already holds the index, the child goes just before it in the list and the
     * renumbering pushes the rest down. For example, children 1,2,3 with a new child inserted at 2
     * become 1,2,3,4, and the old 2 and 3 shift to 3 and 4. Otherwise the child is appended and
     * the list is sorted by index.
     */
    public void insertChildren(HieMenu child, int index) {
        Optional<HieMenu> existedSameIndexChildOptional = this.children
                .stream()
                .filter(c -> c.getIndex() == index)
                .findFirst();
        if (existedSameIndexChildOptional.isPresent()) {
            HieMenu existedChild = existedSameIndexChildOptional.get();
            int i = this.children.indexOf(existedChild);
            this.children.add(i, child);
            child.setIndex(index);
            child.setParent(this);
            sortAndRefreshCode();
            return;
        }
        this.children.add(child);
        child.setIndex(index);
        child.setParent(this);
        this.children.sort(Comparator.comparingInt(HieMenu::getIndex));
        sortAndRefreshCode();
    }

    /**
     * Renumbering only bumps duplicate indexes and never closes gaps, so removing 2 from 1,2,3
     * leaves 1,3. Codes are still rewritten.
     */
    public void removeChildren(HieMenu from) {
        this.children.remove(from);
        sortAndRefreshCode();
    }

    /**
     * Links a child without renumbering or recomputing codes, for building the tree as it was
     * loaded.
     */
    public void addChildren(HieMenu from) {
        this.children.add(from);
        from.setParent(this);
    }

    public Integer getIndex() {
        return index;
    }

    public Long getId() {
        return id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public HieMenu getParent() {
        return parent;
    }

    public void setParent(HieMenu parent) {
        this.parent = parent;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getOriginalCode() {
        return originalCode;
    }

    public List<HieMenu> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public boolean isParentOf(HieMenu hieMenu) {
        return Menu.isParentOf(this.originalCode, hieMenu.getOriginalCode());
    }

    public boolean isDirty() {
        return !this.originalCode.equals(this.newCode);
    }

    /**
     * Recurses up the parents until the root, whose id is null. An index 3 child of a top-level
     * index 1 node yields "01.03".
     */
    private String getCodeByIndex() {
        if (this.parent.getId() != null) {
            return StringUtils.leftPad(parent.getCodeByIndex(), LV_CODE_LENGTH, "0")
                    + "." + StringUtils.leftPad(index.toString(), LV_CODE_LENGTH, "0");
        }
        return StringUtils.leftPad(index.toString(), LV_CODE_LENGTH, "0");
    }

    /**
     * Does not reorder the list. It walks the list in order and sets any index equal to the
     * previous one to previous plus one, so a single collision cascades down the siblings. It then
     * rewrites the codes of each child's subtree.
     */
    private void sortAndRefreshCode() {
        int prevIndex = 0;
        for (int i = 0; i < children.size(); i++) {
            HieMenu child = children.get(i);
            Integer currIndex = child.getIndex();
            if (currIndex == prevIndex) {
                currIndex = prevIndex + 1;
            }
            prevIndex = currIndex;
            child.setIndex(currIndex);
            child.setNewCode(child.getCodeByIndex());
            refreshChildrenNewCode(child);
        }
    }

    private void refreshChildrenNewCode(HieMenu hieMenu) {
        for (HieMenu child : hieMenu.getChildren()) {
            child.setNewCode(child.getCodeByIndex());
            refreshChildrenNewCode(child);
        }
    }

    /**
     * Comparing as strings puts a prefix before its extensions, so "01" sorts before "01.02" and a
     * parent precedes its children.
     */
    @Override
    public int compareTo(HieMenu o) {
        return originalCode.compareTo(o.getOriginalCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return id.equals(((HieMenu) obj).getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
