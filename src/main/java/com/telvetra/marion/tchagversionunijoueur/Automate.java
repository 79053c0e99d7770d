/*
 * A finite state machine generic over its state and event types. initialise indexes the given
 * transitions by source state, then by event, in nested TreeMaps keyed by natural ordering.
 * doTransition looks up the current state's transitions for an event and evaluates their guards.
 * It requires exactly one guard to be true, runs that transition's action, records the previous
 * state, then calls exit on the old state and entry on the new one. The current state stays null
 * until the first doTransition, which starts from the initial state.
 */
package com.telvetra.marion.tchagversionunijoueur;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.TreeMap;

public class Automate<S extends Etat<S>, E extends Evenement<E>> {

	private Etat<S> etatInitial;

	private Etat<S> etatCourant = null; // l'etat courant de l'automate
	private Etat<S> etatPrecedent = null;
	/**
	 * Kept as given so that grapheStream can walk the transitions in their original order.
	 */
	private Transition<S, E> transitions[];

	public static class NoTransitionException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	};

	public static class NonDeterminismException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	};

	/**
	 * Maps source state to event to the candidate transitions; a list is needed because several
	 * guarded transitions may share a source and an event.
	 */
	private TreeMap<Etat<S>, TreeMap<Evenement<E>, LinkedList<Transition<S, E>>>> tableTransitions;

	@SuppressWarnings("unchecked")
	protected void initialise(Transition<S, E> transitions[], Etat<S> etatInitial) {
		this.transitions = transitions;

		// The table is created only once, so a second call to initialise adds to the existing
		// entries instead of replacing them.
		if (tableTransitions == null) {
			tableTransitions = new TreeMap<Etat<S>, TreeMap<Evenement<E>, LinkedList<Transition<S, E>>>>();
		}

		for (Transition<S, E> t : transitions) {
			Etat<S> src = t.getSrc();
			Evenement<E> ev = t.getEv();
			TreeMap<Evenement<E>, LinkedList<Transition<S, E>>> etatsDst = tableTransitions.get(src);
			if (etatsDst == null) {
				etatsDst = new TreeMap<Evenement<E>, LinkedList<Transition<S, E>>>();
				tableTransitions.put(src, etatsDst);
			}
			LinkedList<Transition<S, E>> transitionsSortantes = etatsDst.get(ev);
			if (transitionsSortantes == null) {
				transitionsSortantes = new LinkedList<Transition<S, E>>();
				etatsDst.put(ev, transitionsSortantes);
			}
			// contains compares with equals, so a transition listed twice in the array is stored
			// only once.
			if (!transitionsSortantes.contains(t)) {
				transitionsSortantes.add(t);
			}
		}
		setEtatInitial(etatInitial);
	}

	@SuppressWarnings("unchecked")
	public void doTransition(Evenement<E> ev) {
		// Lazy start: the first event is handled from the initial state, whether or not demarrage
		// was called.
		if (etatCourant == null) {
			etatCourant = etatInitial;
		}
		TreeMap<Evenement<E>, LinkedList<Transition<S, E>>> transitionsSortantes = tableTransitions.get(etatCourant);
		// A state with no outgoing transitions, or none for this event, rejects the event with
		// NoTransitionException.
		if (transitionsSortantes == null) {
			throw new NoTransitionException();
		}
		LinkedList<Transition<S, E>> transitionsActivables = transitionsSortantes.get(ev);
		if (transitionsActivables == null) {
			throw new NoTransitionException();
		}

		// Example: with two transitions on the same event whose guards are both true, the count
		// reaches 2 and NonDeterminismException is thrown; with no true guard,
		// NoTransitionException is thrown.
		int nbTransitionsTirables = 0;
		Transition<S, E> transition = null;

		// compte les transitions dont la garde est vraie pour detecter le non-determinisme
		for (Transition<S, E> t : transitionsActivables) {
			if (t.garde()) {
				transition = t;
				nbTransitionsTirables++;
			}
		}
		if (nbTransitionsTirables == 0) {
			throw new NoTransitionException();
		}
		
		if (nbTransitionsTirables > 1) {
			throw new NonDeterminismException();
		}

		// The action runs before the state changes, so during it getEtatCourant still returns the
		// source state.
		transition.action();
		Etat<S> dst = transition.getDst();
		etatPrecedent = etatCourant;
		etatCourant = dst;
		// etatCourant is already updated here, so inside exit getEtatCourant returns the
		// destination. On a self-loop, exit and entry are both called on the same state.
		etatPrecedent.exit(this);
		etatCourant.entry(this);

	}

	public void setEtatInitial(Etat<S> etat) {
		etatInitial = etat;
	}

	public Etat<S> getEtatCourant() {
		return etatCourant;
	}

	protected void setEtatCourant(Etat<S> etat) {
		this.etatCourant = etat;
	}

	public Etat<S> getEtatPrecedent() {
		return etatPrecedent;
	}

	protected void setEtatPrecedent(Etat<S> etat) {
		etatPrecedent = etat;
	}

	/**
	 * Only calls entry on the initial state; it does not set etatCourant.
	 */
	public void demarrage() {

		etatInitial.entry(this);
	}

	protected void grapheStream() {
		@SuppressWarnings("unchecked")
		Method gardeVide = null;
		try {
			gardeVide = (Transition.class).getMethod("garde");
		} catch (SecurityException e1) {
			e1.printStackTrace();
			System.exit(-1);
		} catch (NoSuchMethodException e1) { // jamais sur cette classe
			e1.printStackTrace();
			System.exit(-1);
		}
		for (Transition<S, E> t : transitions) {
			Etat<S> src = t.getSrc();
			Etat<S> dst = t.getDst();
			Evenement<E> ev = t.getEv();
			Method garde = null;

			try {
				garde = t.getClass().getDeclaredMethod("garde");
			} catch (SecurityException e) {
				e.printStackTrace();
				System.exit(-1);
			} catch (NoSuchMethodException e) {
			}
			if (garde != null) {
				boolean surchargeGarde = true;
				if (garde.toString().equals(gardeVide.toString())) {
					surchargeGarde = false;
				}
				if (surchargeGarde) {
					Garde g = (Garde) getGarde(t);
					if (g != null) {
						g.garde();
					}
				}
			}
			String.format("%s/%s/%s", src.toString(), ev.toString(), dst.toString());
		}
	}

	/**
	 * Returns the Garde annotation from the public garde method of the transition's runtime class,
	 * or null if the annotation is absent or the lookup fails.
	 */
	private Annotation getGarde(Transition<S, E> t) {
		Annotation res = null;
		try {
			Method m = t.getClass().getMethod("garde");
			res = m.getAnnotation(Garde.class);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return res;
	}
}
