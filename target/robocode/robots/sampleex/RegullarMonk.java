/**
 * Copyright (c) 2001-2020 Mathew A. Nelson and Robocode contributors
 * All rights reserved. This program and the accompanying materials
 * are made available under the terms of the Eclipse Public License v1.0
 * which accompanies this distribution, and is available at
 * https://robocode.sourceforge.io/license/epl-v10.html
 */
package sampleex;


/**
 * Monk of a order. Implements anything too boring for Eminence.
 * The infractructure base class.
 *
 * @author Pavel Savara (original)
 */
abstract class RegullarMonk {}
