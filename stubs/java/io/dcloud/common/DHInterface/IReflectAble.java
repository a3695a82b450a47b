package io.dcloud.common.DHInterface;

/** Stand-in for the uni-app runtime's marker of classes it may reach by reflection. */
public interface IReflectAble {
}
