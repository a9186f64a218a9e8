/*
 * Wraps an enum of five article categories in which each display name equals its constant's
 * identifier. The outer class holds no state.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class Information implements Serializable {

    public enum InformationType implements Serializable{
        推荐("推荐"),
        基础("基础"),
        运动("运动"),
        膳食("膳食"),
        心理("心理");
        String name;

        InformationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
